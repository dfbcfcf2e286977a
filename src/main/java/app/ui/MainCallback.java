package app.ui;

import b.c.b.a.a.a_2;

import com.vincent.autocall.layout.ActivityMain;

public class MainCallback extends a_2 {
    public final ActivityMain activity;

    public MainCallback(ActivityMain activity){
        this.activity = activity;
    }
    /**
     * Exits the app through the activity held here.
     */
    @Override
    public void a() {
        activity.exitApplication();
    }
}
