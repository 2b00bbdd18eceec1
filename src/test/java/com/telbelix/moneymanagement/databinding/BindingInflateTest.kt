/*
 * Scans the class path directories of this test's package for classes whose names end in
 * "Binding", inflates each one that implements ViewBinding through its static inflate(inflater,
 * parent, attach) under the app theme, and gathers one message per failure instead of stopping at
 * the first. The test then fails once with every failure listed, so one broken layout does not
 * hide the others.
 */
package com.telbelix.moneymanagement.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class compiled into the build inflates its layout and finds all the views it looks up. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @After
    fun tearDown() = stopKoin()


    @Test
    fun everyCompiledBindingInflates() {
        // getResources returns one URL per class path root that holds this package, so main and
        // test output both count, and distinct() drops a name found in both.
        val pkg = BindingInflateTest::class.java.`package`!!.name
        // Bindings left out of the build are simply absent from the class path directories.
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.asList() }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { "$pkg.${it.removeSuffix(".class")}" }
            .distinct().sorted()
        // Guards against passing with nothing checked, as would happen if every root were a jar
        // and so dropped by the "file" filter.
        assertTrue("no binding classes found", names.isNotEmpty())

        // Wrapping the application in the app theme lets layouts that refer to theme attributes
        // resolve them as they would in the running app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EzMoney)
        val inflater = LayoutInflater.from(context)
        val failures = names.mapNotNull { name ->
            try {
                val cls = Class.forName(name)
                // A class that only matches by name is skipped; null means no failure.
                if (!ViewBinding::class.java.isAssignableFrom(cls)) return@mapNotNull null
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                // No binding inflates a <merge> layout, so none needs a parent.
                val binding = inflate.invoke(null, inflater, null, false) as ViewBinding?
                if (binding?.root == null) "$name: inflate returned no root" else null
            } catch (e: Throwable) {
                // Reflection wraps anything thrown inside inflate in InvocationTargetException;
                // unwrapping reports the real inflation error.
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                "$name: $cause"
            }
        }
        if (failures.isNotEmpty()) {
            // For example "2 of 40 bindings failed to inflate:" followed by one "<class>: <cause>"
            // line for each failure.
            fail("${failures.size} of ${names.size} bindings failed to inflate:\n" + failures.joinToString("\n"))
        }
    }
}
