/*
 * Builds the settings screen: it shows the saved language, the theme switch position and the
 * chosen search engine, and hides the rate row once the app is rated. Click handlers log an
 * analytics event and then open another activity, share, start rating or flip the theme. A theme
 * change is passed on by posting to the shared tabModel and dataModel, so other screens can react
 * to it.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.SettingManager
import videodownloader.videosaver.video.download.app.SystemUtil
import videodownloader.videosaver.video.download.app.currentTheme
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.searchEngine
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.changeTheme
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.launchActivity
import videodownloader.videosaver.video.download.databinding.FragmentSettingBinding
import videodownloader.videosaver.video.download.model.languageArray
import videodownloader.videosaver.video.download.model.getEngine
import videodownloader.videosaver.video.download.ui.language.LanguageSettingActivity
import videodownloader.videosaver.video.download.ui.main.AboutActivity
import videodownloader.videosaver.video.download.ui.main.SearchEngineActivity
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.CustomSwitch

class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    override fun setBinding(inflater: LayoutInflater,container: ViewGroup?,saveInstanceState: Bundle?) = FragmentSettingBinding.inflate(inflater)

    override fun initView() {
        SystemUtil.setLocale(requireContext())
        logEvent(requireContext(),"setting_view")
        // Uses the first language whose code equals the saved preference; if none matches, for
        // example when nothing is saved, it shows the English string.
        binding.txtLang.text = languageArray.firstOrNull {
            it.code == SystemUtil.getPreLanguage(requireContext())
        }?.name?:getString(R.string.english)

        // The switch is on for any theme value except 1, so theme 1 shows it off.
        binding.svTheme.setState(currentTheme!=1)

        // Tied to the view lifecycle, so the engine label is refreshed on each emission while the
        // view exists; an unmatched id falls back to the Google label.
        dataModel.onChangeEngine.observe(viewLifecycleOwner){binding.txtEngine.text = getEngine(requireContext()).firstOrNull{ it.id == searchEngine }?.name?:getString(
            R.string.google)}

        if (SystemUtil.isRated(requireContext())){
            binding.llRate.gone()
        }
    }

    override fun onClick() {
        binding.llSearchEngine.click { requireContext().launchActivity<SearchEngineActivity>() }

        binding.llLanguage.click { logEvent(requireContext(),"setting_language_click"); requireContext().launchActivity(LanguageSettingActivity::class){} }

        binding.llShare.click { logEvent(requireContext(),"setting_share_click");SettingManager.onShare(requireActivity()) }

        // The row view is passed along with the activity.
        binding.llRate.click { logEvent(requireContext(),"setting_rate_click");SettingManager.onRateUs(requireActivity(),binding.llRate) }

        binding.llAbout.click { logEvent(requireContext(),"setting_about_click"); requireContext().launchActivity(AboutActivity::class) }

        binding.svTheme.onStateChangeListener(object : CustomSwitch.OnStateChangeListener {
            override fun onStateChanged(state: Boolean) {
                logEvent(requireContext(),"setting_theme_click")
                // Mirrors the mapping in initView: switching on applies theme -1 and switching off
                // applies theme 1.
                changeTheme(if (state) -1 else 1)
                // postValue delivers later on the main thread, so observers see these values after
                // this callback returns.
                tabModel.tabClicked.postValue(false)
                dataModel.onThemeChange.postValue(true)

            }

        })
    }

    override fun reInitText() {
        // Redraw the direct TextView children of the root layout
        val root = binding.root
        // Only direct children are checked, so TextViews nested inside child layouts are not
        // redrawn.
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                childAt.postInvalidate()
            }
        }
    }

}
