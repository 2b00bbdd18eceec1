/*
 * Finds by reflection the ViewBinding class named as a type argument up an object's superclass
 * chain, then inflates that class through its static inflate method.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Finds the view binding class that an activity or fragment names as its type argument, and inflates it. */
object ViewBindingUtil {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getBindingClass(any: Any): Class<VB> {
        // Climbs the superclasses, going through the raw class at each parameterized level, until
        // Object's null superclass ends the loop and the throw follows.
        var type = any.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    // The nearest superclass is checked first, and its first ViewBinding argument
                    // wins.
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it as Class<VB>
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${any.javaClass.name}")
    }

    /**
     * Passes false, so the inflated view is not attached to container.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(bindingClass: Class<VB>, inflater: LayoutInflater, container: ViewGroup?): VB =
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
}
