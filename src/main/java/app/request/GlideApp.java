/*
 * Builds one shared image loader the first time a fragment asks, using the app's module and the
 * application context. Every call, the first included, then gets a new request manager bound to
 * that loader and to the fragment's context.
 */
package app.request;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.vincent.autocall.tools.MyGlideAppModule;

/** The app's image-loading entry: request managers on the one loading instance. */
public final class GlideApp {
    private static Glide glide;

    public static synchronized RequestManager with(Fragment fragment) {
        Context context = fragment.requireContext();
        // The method is synchronized, so two first calls at once still build the shared loader
        // only once.
        if (glide == null) {
            Context app = context.getApplicationContext();
            MyGlideAppModule module = new MyGlideAppModule();
            GlideBuilder builder = new GlideBuilder();
            module.applyOptions(app, builder);
            glide = builder.build();
            // Registration needs the built loader's registry, so it comes after build, while
            // options must be applied before it.
            module.registerComponents(app, glide, glide.registry);
        }
        return new RequestManager(glide, new Lifecycle(), new RequestManagerTreeNode(), context);
    }
}
