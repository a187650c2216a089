// Stand-in for the dong.duan.livechat.utility helper library, which is not on this build's class
// path. It keeps toJson, which HomeFragment2 uses for a log line, written over Gson.
package dong.duan.livechat.utility

import com.google.gson.Gson

fun toJson(value: Any?): String = Gson().toJson(value)
