package io.channel.plugin.android.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.presenter.BasePresenter
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B
        private set

    /**
     * A presenter that is not a BasePresenter is not released in onDestroy.
     */
    abstract val presenter: Any?

    private lateinit var container: LinearLayout

    /**
     * Called once the binding is the content; false means the screen cannot work and it closes.
     */
    abstract fun onCreate(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // B is the binding class named by the subclass; its generated inflate builds the layout.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Works only when the direct superclass is BaseActivity<B>; a further generic level breaks
        // the cast.
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B

        container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1: the binding fills the space the navigation bar leaves.
        container.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(container)

        // Runs after setContentView, so onCreate() can find views and add navigation.
        if (!onCreate()) finish()
    }

    /**
     * Puts the navigation bar above the binding's views.
     */
    fun initNavigation(): GlobalNavigation =
        GlobalNavigation(this).also { container.addView(it, 0) }

    /**
     * The presenter's binds and this activity's are released before super.onDestroy.
     */
    override fun onDestroy() {
        (presenter as? BasePresenter)?.release()
        Binder.unbindAll(this)
        super.onDestroy()
    }
}
