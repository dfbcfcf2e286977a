package b.b.a.c.d.e;

/** Stand-in for the image-loading library's GIF drawable type, used only as a decode class (Glide-style API under short names). */
public class c_2 {
}
