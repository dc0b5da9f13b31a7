package callbacks;

import app.listeners4.CallbackMarkerW;

/**
 * The questions screen as the questions request's listener (the request hands its answer back to
 * WhatCanYouAsk). Declares no methods of its own.
 */
public interface QuestionsCallback extends CallbackMarkerW {
}
