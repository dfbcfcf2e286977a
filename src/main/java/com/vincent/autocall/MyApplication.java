package com.vincent.autocall;

import android.app.Application;

import b.c.b.a.c.c_2;
import b.c.b.a.f.a.TW;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Ad setup runs only when this check returns 0; otherwise the app starts without it.
        if (c_2.c.a(this, 12451000) == 0) {
            // 初始化移动广告服务
            TW.b().a(this, "ca-app-pub-0000000000000000~0000000000", null, null);
        }
    }
}
