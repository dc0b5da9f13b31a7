package app.listeners4;

import com.telvavia.phone.advice.interfaces.FlterUpDateCallInterFace;

/**
 * The list fragment's side of a filter change (getFilterUpdateLisner), the same callback as the
 * Java list's FlterUpDateCallInterFace.
 */
public interface AstroPagingListener extends FlterUpDateCallInterFace {
}
