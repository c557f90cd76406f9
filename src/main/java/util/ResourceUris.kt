package util

import android.content.res.Resources
import android.net.Uri

/** The android.resource:// address of a raw resource of the app (such as the paywall's video). */
fun Resources.rawResourceUri(id: Int): Uri = Uri.parse("android.resource://" + getResourcePackageName(id) + "/" + id)
