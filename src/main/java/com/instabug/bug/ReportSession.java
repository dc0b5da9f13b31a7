package com.instabug.bug;

/**
 * The bug reporting session: state holds its state, whose report is the report being composed
 * (cleared when the session is reset).
 */
public final class ReportSession {
    public final State state = new State();

    public static final class State {
        public Object report;
    }
}
