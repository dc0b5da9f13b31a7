package com.instabug.bug;

/**
 * The bug reporting session: b holds its state, whose a_2 is the report being composed (cleared
 * when the session is reset).
 */
public final class m_2 {
    public final State b = new State();

    public static final class State {
        public Object a_2;
    }
}
