/*
 * Firebase ComponentFactory that looks up an Executor by qualifier according to kind and wraps it
 * with CoroutineLauncher.fromExecutor. Kind 1 selects the compute executor, 2 IO, 3 main and any
 * other value the default one; the companion keeps one shared factory for each kind from 0 to 4.
 */
package di.dispatchers

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import coroutines.CoroutineLauncher
import qualifiers.ComputeQualifier
import qualifiers.DefaultQualifier
import qualifiers.IoQualifier
import qualifiers.MainQualifier
import java.util.concurrent.Executor

class DispatcherFactory(val kind: Int) : ComponentFactory<Any> {
    /**
     * Every call repeats the container lookup; this class caches nothing.
     */
    override fun create(container: ComponentContainer): Any {
        // Example: kinds 0 and 4 both reach else, so factoryZero and factoryFour wrap the same
        // DefaultQualifier executor.
        return when (kind) {
            1 -> CoroutineLauncher.fromExecutor(
                container.get(
                    Qualified.qualified(ComputeQualifier::class.java, Executor::class.java)
                )
            )

            2 -> CoroutineLauncher.fromExecutor(
                container.get(
                    Qualified.qualified(IoQualifier::class.java, Executor::class.java)
                )
            )

            3 -> CoroutineLauncher.fromExecutor(
                container.get(
                    Qualified.qualified(MainQualifier::class.java, Executor::class.java)
                )
            )

            else -> CoroutineLauncher.fromExecutor(
                container.get(
                    Qualified.qualified(DefaultQualifier::class.java, Executor::class.java)
                )
            )
        }
    }

    companion object {
        val factoryZero = DispatcherFactory(0)
        val factoryOne = DispatcherFactory(1)
        val factoryTwo = DispatcherFactory(2)
        val factoryThree = DispatcherFactory(3)
        val factoryFour = DispatcherFactory(4)
    }
}
