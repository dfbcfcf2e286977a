package b.c.b.a.c.d.a;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.request.RequestManager;

import b.b.a.d.i;
import b.b.a.d.o;
import b.b.a.e_2;
import b.b.a.f_2;

import com.vincent.autocall.tools.MyGlideAppModule;

/** The app's image-loading entry: request managers on the one loading instance. */
public final class a_2 {
    private static e_2 glide;

    public static synchronized RequestManager a(Fragment fragment) {
        Context context = fragment.requireContext();
        if (glide == null) {
            Context app = context.getApplicationContext();
            MyGlideAppModule module = new MyGlideAppModule();
            f_2 builder = new f_2();
            module.a(app, builder);
            glide = builder.a();
            module.a(app, glide, glide.a);
        }
        return new RequestManager(glide, new i(), new o(), context);
    }
}
