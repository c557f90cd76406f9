package app.update

import android.util.Log
import app.callbacks.RetryAction
import app.ui.support.DispatchLambda
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import failures.ScopeFailureListener
import I6.d_2
import I6.g_2
import I6.k_2
import J6.l_2
import j9.u_2
import j9.w_2
import listeners.UpdateInfoSuccessListener

class RequestUpdateInfoAction(val updateManager: d_2) {
    suspend operator fun invoke(scope: w_2) {
        val updateListener = TaskCallback(
                InstallStateDispatcher(scope, updateManager),
                RetryAction(scope, 19)
        )

        val packageName = updateManager.c.packageName
        val service = updateManager.a
        val client = service.a
        val task: Task<Any?>
        if (client == null) {
            // Without a bound service the request fails with install error -9.
            if (Log.isLoggable("PlayCore", 6)) {
                l_2.f(k_2.e.b, "onError(%d)", arrayOf<Any?>(-9))
            }
            task = Tasks.forException<Any?>(InstallException(-9))
        } else {
            k_2.e.d("requestUpdateInfo(%s)", arrayOf<Any?>(packageName))
            val source = TaskCompletionSource<Any?>()
            val request = g_2(service, source, packageName, source)
            client.a().post(g_2(client, source, source, request, 2))
            task = source.task
        }
        task.addOnSuccessListener(UpdateInfoSuccessListener(scope, updateManager, updateListener))
                .addOnFailureListener(ScopeFailureListener(scope))

        u_2.a(scope, DispatchLambda(14, updateManager, updateListener))
    }
}
