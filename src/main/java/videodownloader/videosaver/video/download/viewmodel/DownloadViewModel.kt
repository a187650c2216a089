package videodownloader.videosaver.video.download.viewmodel

import videodownloader.videosaver.video.download.app.getCurrentKeyDownLoad

suspend fun getUrlType(url: String): String? {
    // Checks run in order and the first substring match wins; matching is case-sensitive and looks
    // at the whole URL, not only the host.
    return when {
        url.contains("tiktok.com") -> {
            UrlType.TikTok.toString()
        }

        url.contains("facebook.com") -> {
            UrlType.Facebook.toString()
        }

        url.contains("dailymotion.com") -> {
            UrlType.DailyMotion.toString()
        }

        url.contains("fbcdn") -> {
            UrlType.Facebook.toString()
        }

        url.contains("vimeo.com") -> {
            UrlType.Vimeo.toString()
        }

        url.contains("printer") -> {
            UrlType.Printers.toString()
        }

        url.contains("instagram.com") -> {
            UrlType.Instagram.toString()
        }

        url.contains("pexels.com") -> {
            UrlType.Pexels.toString()
        }

        url.contains("twitter.com") -> {
            UrlType.Twitter.toString()
        }

        else -> {
            // Only this branch can yield null, since every named type is turned into a string.
            getCurrentKeyDownLoad()
        }
    }
}
