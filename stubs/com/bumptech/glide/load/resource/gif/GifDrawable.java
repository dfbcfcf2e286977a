package com.bumptech.glide.load.resource.gif;

/** Stand-in for the image-loading library's GIF drawable type, used only as a decode class (Glide-style API). */
public class GifDrawable {
}
