package security

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The integrity check an activity runs before it shows anything (DebugMenuActivity exits when it
 * fails). It checks what it is handed: the activity must run in its own application's package, and
 * that package must carry signing certificates that are well-formed X.509 certificates, within
 * their validity period, each one verified by its own public key. Any failure refuses, with the
 * reason logged.
 */
object Integrity {

    private const val TAG = "Integrity"

    @JvmStatic
    fun verify(activity: Activity): Boolean {
        val problem = try {
            findProblem(activity)
        } catch (e: Exception) {
            "the check failed: $e"
        }
        if (problem != null) {
            Log.w(TAG, "Refused ${activity.javaClass.name}: $problem")
            return false
        }
        return true
    }

    /** The first failed check, or null when all pass. */
    private fun findProblem(activity: Activity): String? {
        val packageName = activity.packageName
        val application = activity.application ?: return "the activity has no application"
        if (packageName != application.packageName) {
            return "package $packageName is not the application's package ${application.packageName}"
        }
        if (activity.componentName?.packageName != packageName) {
            return "the component ${activity.componentName} is not in package $packageName"
        }
        val signatures = signaturesOf(activity.packageManager, packageName)
        if (signatures.isEmpty()) {
            return "package $packageName has no signing certificates"
        }
        val factory = CertificateFactory.getInstance("X.509")
        for (signature in signatures) {
            val certificate = factory.generateCertificate(ByteArrayInputStream(signature.toByteArray()))
                as? X509Certificate ?: return "a signing certificate of $packageName is not X.509"
            // Throws CertificateExpiredException / CertificateNotYetValidException.
            certificate.checkValidity()
            // Throws when the certificate's signature does not verify with its own key.
            certificate.verify(certificate.publicKey)
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun signaturesOf(packageManager: PackageManager, packageName: String): List<Signature> {
        if (Build.VERSION.SDK_INT >= 28) {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo ?: return emptyList()
            val signers = if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
            return signers?.toList() ?: emptyList()
        }
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return info.signatures?.toList() ?: emptyList()
    }
}
