/*
 * Base activity that inflates a view binding from a subclass-supplied factory and runs a fixed
 * startup sequence in a final onCreate, calling subclass hooks in order: onUiDarkMode, onGetData,
 * initView and onClick, with backPress called on each back press. The window's system-bar flags
 * are chosen from the shared currentTheme value, which changeTheme at the end of the file writes
 * along with the AppCompat night mode. Activities started for a result return through one launcher
 * that calls reloadAds on RESULT_OK. Permission results for notifications and storage call the
 * hooks, and they bump shared counters that open a go-to-settings dialog from the second blocked
 * denial.
 */
package videodownloader.videosaver.video.download.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.io.Serializable

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.SystemUtil
import videodownloader.videosaver.video.download.app.countGrantFile
import videodownloader.videosaver.video.download.app.countGrantNoti
import videodownloader.videosaver.video.download.app.currentTheme
import videodownloader.videosaver.video.download.databinding.DialogGotoSettingBinding

/**
 * Subclasses pass their generated binding's inflate function as bindingFactory and must implement
 * backPress, initView and onClick, which onCreate calls.
 */
abstract class BaseActivity<VB : ViewBinding> (val bindingFactory: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    private var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // The launcher is registered during construction because registerForActivityResult must be
        // called before the activity is started; only RESULT_OK triggers reloadAds, so cancelled
        // returns do nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                reloadAds()
            }
        }
    }

    /**
     * Request codes for requestPermissions; onRequestPermissionsResult below matches only
     * CODE_PERMISSION_NOTI and CODE_PERMISSION_STORAGE.
     */
    val CODE_PERMISSION_NOTI = 1
    val CODE_PERMISSION_AUDIO = 2
    val CODE_PERMISSION_STORAGE = 4
    val CODE_PERMISSION_CAMERA = 5

    /**
     * Selects which message text showDialogGotoSetting shows.
     */
    enum class TypeGoSettings {
        STORAGE, VIDEO, NOTIFICATION
    }

    /**
     * Inflated on first access, so setContentView, the padding step and the keyboard and
     * navigation helpers all share one binding instance.
     */
    val binding: VB by lazy {
        bindingFactory(layoutInflater)
    }

    abstract fun backPress()
    abstract fun initView()
    abstract fun onClick()

    /**
     * Order matters: onGetData runs before setContentView and initView so subclasses can read
     * intent extras before building views, and initView runs before onClick so views exist before
     * listeners are attached. hideNavigation runs last because it needs binding.root.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(this)
        super.onCreate(savedInstanceState)
        // Each assignment in the when below replaces these flags outright, so they stay in effect
        // only when currentTheme is neither -1 nor 1.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or 0x80
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

        onUiDarkMode()
        // For -1 (the value changeTheme maps to night mode) the bars are transparent with no
        // light-bar flags. For 1 (day mode) the status and navigation bars also get dark icons.
        when (currentTheme) {
            -1 -> {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            1 -> {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Clears the translucent-status flag so that the transparent statusBarColor set
                // next takes effect.
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so older versions get
                // only the light status bar flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Oreo (API 26)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
        onGetData()
        setContentView(binding.root)
        initView()
        onClick()
        // The layout flags draw content under the status bar, so its height is added to the root's
        // existing top padding. For example, 16px padding plus a 72px bar gives 88px.
        val statusBarHeight = getStatusBarHeight()
        val rootView = binding.root
        val paddingTop = rootView.paddingTop + statusBarHeight
        rootView.setPadding(rootView.paddingLeft, paddingTop, rootView.paddingRight, rootView.paddingBottom)
        // The callback is enabled and owned by this lifecycle, so it consumes every back press; a
        // subclass's backPress must finish the activity itself, for example through
        // finishThisActivity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPress()
            }
        })
        hideNavigation()
    }

    /**
     * Looks up the framework dimension by name and returns 0 when it is not found, which leaves
     * the padding unchanged.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun finishThisActivity() {
        finish()
        // Applies the slide-out animation to the finish that was just requested.
        overridePendingTransition(R.anim.in_left, R.anim.out_right)
    }

    /**
     * forResult defaults to true, so by default the launch goes through resultLauncher without the
     * custom transition; only forResult = false plays the slide-in animation. A null data bundle
     * becomes empty extras.
     */
    fun startNextActivity(activity: Class<*>, data: Bundle? = null, forResult: Boolean = true) {
        val intent = Intent(this, activity)
        intent.putExtras(data ?: Bundle())
        if (forResult)
            resultLauncher.launch(intent)
        else {
            startActivity(intent)
            overridePendingTransition(R.anim.in_right, R.anim.out_left)
        }
    }

    /**
     * Returns null when the intent has no extras or lacks the key; callers cast the result to the
     * type they stored.
     */
    fun getData(key: String?): Serializable? {
        var data: Serializable? = null
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey(key)) {
            data = bundle.getSerializable(key)
        }
        return data
    }

    /**
     * Empty hooks for subclasses to override; onUiDarkMode and onGetData are called from onCreate
     * and reloadAds from the result launcher.
     */
    open fun onUiLightMode() {}
    open fun onUiDarkMode() {}
    open fun reloadAds() {}

    /**
     * Any value is shown through toString; plain strings resolve to the String overload below.
     */
    fun showToast(message: Any) = Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    open fun addFragment(
        fragment: Fragment,
        viewId: Int = android.R.id.content,
        addToBackstack: Boolean = true,
        tag: String = ""
    ){
        // Adds on top of whatever the container holds, with an unnamed back-stack entry.
        // commitAllowingStateLoss lets this run after state is saved, but that commit can be lost
        // if the activity is later restored.
        supportFragmentManager.beginTransaction().apply {
            if (addToBackstack) this.addToBackStack(null)
            this.add(viewId, fragment, tag)
        }.commitAllowingStateLoss()
    }

    /**
     * hideBottomBar has no default, so this overload is picked only when it is passed by name. It
     * hides the bottom bar (R.id.bottomSheet) where the screen has one, not the fragment's container.
     */
    open fun addFragment(
        fragment: Fragment,
        viewId: Int = android.R.id.content,
        addToBackstack: Boolean = true,
        hideBottomBar: Boolean
    ){
        supportFragmentManager.beginTransaction().apply {
            if (addToBackstack) this.addToBackStack(null)
            // findViewById returns null on screens without R.id.bottomSheet, so the safe call
            // leaves those screens unchanged. The bar is hidden at once, before the commit, and
            // the fragment is added without a tag.
            if (hideBottomBar) findViewById<View>(R.id.bottomSheet)?.visibility = View.GONE
            this.add(viewId, fragment)
        }.commitAllowingStateLoss()
    }

    open fun replaceFragment(
        fragment: Fragment,
        viewId: Int = android.R.id.content,
        addToBackstack: Boolean = true,
    ){
        // Replace removes the fragments already in viewId, and the back-stack entry is named after
        // the fragment's class so it can be popped by that name.
        supportFragmentManager.beginTransaction().apply {
            if (addToBackstack) this.addToBackStack(fragment::class.java.simpleName)
            this.replace(viewId, fragment)
        }.commitAllowingStateLoss()
    }

    companion object {
        /**
         * With on = true the bits are ORed in, otherwise they are masked out. For example, flags
         * 0b1100 with bits 0b0100 turned off gives 0b1000. Assigning attributes back is what makes
         * the window apply the change.
         */
        fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
            val win: Window = activity.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            win.attributes = winParams
        }
    }

    open fun showKeyboard(view: View?){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a soft request that the input method may ignore, for instance when the
        // view does not have focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun showKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.root, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun hideKeyboard(){
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard hides whichever view in the window
        // holds focus.
        imm.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
    }

    fun hideNavigation() {
        // ViewCompat.getWindowInsetsController can return null, for example before the decor view
        // is attached, and the safe call then skips everything below.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ViewCompat.getWindowInsetsController(window.decorView)
        else WindowInsetsControllerCompat(window, binding.root)
        controller?.run {
            // Swiping shows the bars only temporarily instead of clearing the hidden state.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
            // A view holds one such listener, so a later call to hideFullNavigation replaces this
            // one. A visibility of 0 means no bars are hidden, and the Handler posts on the
            // current, main thread's looper.
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility == 0) {
                    // Hide the navigation bar again a few seconds after it was shown
                    Handler().postDelayed({
                        val insetsController =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ViewCompat.getWindowInsetsController(
                                window.decorView
                            )
                            else WindowInsetsControllerCompat(window, binding.root)
                        insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
                    }, 3000)
                }
            }
        }
    }

    /**
     * Goes into sticky immersive mode with both bars hidden and re-applies the same flags from the
     * visibility listener. Any exception is only printed, so a failure leaves the current flags in
     * place.
     */
    fun hideFullNavigation() {
        try {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window.decorView.systemUiVisibility = flags
            val decorView = window.decorView
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                // Re-apply the flags once the system bars come back
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    decorView.systemUiVisibility = flags
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val checkGrantedNoti: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else  true

    open fun onNotiPermissions() {}

    val checkGrantedCamera : Boolean
        get() {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED
        }

    val checkGrantedAudio : Boolean
        get() {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_GRANTED
        }

    open fun onGetData() {}
    open fun onFilePermissions() {}

    /**
     * True when both legacy storage permissions are granted. Otherwise it is true only when
     * isApi33toHigher() holds and all three media permissions are granted. For example, on API 34
     * with the legacy pair denied but audio, video and images granted it returns true, and one
     * denied media permission makes it false.
     */
    val checkGrantedFile: Boolean
        get() {
            val p0 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (p0 != PackageManager.PERMISSION_GRANTED || p1 != PackageManager.PERMISSION_GRANTED) {
                if (isApi33toHigher()) {
                    val p2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO)
                    val p3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    val p4 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    if (p2 != PackageManager.PERMISSION_GRANTED || p3 != PackageManager.PERMISSION_GRANTED || p4 != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                } else {
                    return false
                }
            }
            return true
        }

    @SuppressLint("ClickableViewAccessibility")
    fun showDialogGotoSetting(type: TypeGoSettings) {
        // NOTIFICATION maps to the notification text, STORAGE to
        // content_dialog_per_storage_33_after and VIDEO to content_dialog_per_storage_33_before.
        val content = getString(
            when (type) {
                TypeGoSettings.NOTIFICATION -> R.string.content_dialog_per_noti
                TypeGoSettings.STORAGE -> R.string.content_dialog_per_storage_33_after
                TypeGoSettings.VIDEO -> R.string.content_dialog_per_storage_33_before
            }
        )
        DialogGotoSettingBinding.inflate(layoutInflater).apply {
            // requestWindowFeature is called before setContentView, as Dialog requires, and the
            // transparent background lets the layout draw its own shape.
            val dialog = Dialog(this@BaseActivity, R.style.BaseDialog).apply {
                window?.setGravity(Gravity.CENTER)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(root)
                // Not cancelable by back or an outside touch, so only tvStay or tvAgree closes it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            tvContent.text = content
            tvStay.setOnClickListener {
                dialog.dismiss()
            }
            tvAgree.setOnClickListener {
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI with this app's name opens this app's own details page in system
                // settings.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            if (!dialog.isShowing) dialog.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == CODE_PERMISSION_NOTI) {
            // Only grantResults[0] is read, so for a multi-permission request the first permission
            // decides. A denial still calls the hook so the subclass can react.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onNotiPermissions()
            }
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onNotiPermissions()
                // shouldShowRequestPermissionRationale is false after a denial when further
                // prompts are blocked. The first such denial only increments the counter (1), and
                // the second (2) opens the settings dialog. Both counters are defined outside this
                // class.
                if(isApi23toHigher() && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    countGrantNoti++
                    if(countGrantNoti>1) showDialogGotoSetting(TypeGoSettings.NOTIFICATION);
                }
            }
        }

        if(requestCode == CODE_PERMISSION_STORAGE) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onFilePermissions()
            }
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onFilePermissions()
                // On API 33+ only READ_MEDIA_VIDEO's rationale is checked, and the VIDEO text is
                // shown. Below that, both legacy permissions must have no rationale, and the
                // STORAGE text is shown.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)) {
                        countGrantFile++
                        if(countGrantFile>1)  showDialogGotoSetting(TypeGoSettings.VIDEO);
                    }
                } else if(isApi23toHigher() && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    countGrantFile++
                    if(countGrantFile>1) showDialogGotoSetting(TypeGoSettings.STORAGE);
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

/**
 * Maps -1 to night mode, 1 to day mode and any other value to following the system. AppCompat
 * applies the mode to existing activities, and currentTheme is read by BaseActivity.onCreate when
 * it chooses the bar flags.
 */
fun changeTheme(theme: Int){
    AppCompatDelegate.setDefaultNightMode(
        when (theme){
            -1 -> AppCompatDelegate.MODE_NIGHT_YES
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
    currentTheme = theme
}
