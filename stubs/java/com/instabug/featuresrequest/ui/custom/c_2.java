// Stand-in for an Instabug SDK command (minified; instabug is not served): invoke() runs it, clear() drops what it holds.
package com.instabug.featuresrequest.ui.custom;

public interface c_2 {
    void invoke();

    void clear();
}
