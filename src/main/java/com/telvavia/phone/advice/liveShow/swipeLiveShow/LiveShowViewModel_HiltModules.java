/*
 * Groups two holders for LiveShowViewModel: an abstract bind method that exposes it as a
 * ViewModel, and a key string naming its class; private constructors stop any instance being made.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import androidx.lifecycle.ViewModel;

public final class LiveShowViewModel_HiltModules {

    public abstract static class BindsModule{
        private BindsModule(){
        }

        public abstract ViewModel binds(LiveShowViewModel vm);
    }

    public static final class KeyModule{
        private KeyModule(){
        }

        public static String provide(){
            // The string equals the ViewModel's fully qualified class name; keep it in step if the
            // class is renamed or moved.
            return "com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveShowViewModel";
        }
    }

    private LiveShowViewModel_HiltModules(){
    }
}
