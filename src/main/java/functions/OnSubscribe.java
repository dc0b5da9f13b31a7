package functions;

import emitters.ValueEmitter;

/** The work a created source runs for each subscriber, handing its value to the emitter. */
public interface OnSubscribe {
    void subscribe(ValueEmitter emitter) throws Exception;
}
