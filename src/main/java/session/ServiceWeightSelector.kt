/*
 * Holds lambdas: weightExtractor yields a service entry's value, which SessionKeyStore joins into
 * text, while the other two pass a string to CommonUtils.assertNull.
 */
package session

import app.callbacks.CommonUtils
import app.enums.ServiceEntry

internal object ServiceWeightSelector
{
    val weightExtractor =
        {
                entry: ServiceEntry -> entry.value;
        }

    val serviceFilter =
        {
                value:String? -> CommonUtils.assertNull(value);
        }

    val serviceMapper =
        {
                value:String? -> CommonUtils.assertNull(value);
        }
}
