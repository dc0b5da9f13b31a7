/*
 * Returns the activity's view model store for type 0, or its default creation extras for any other
 * type.
 */
package app.tasks3

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val activity: ComponentActivity, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        val value: Any
        if (type != 0) {
            value = activity.defaultViewModelCreationExtras
        } else {
            value = activity.viewModelStore
        };
        return value;
    }
}
