package com.bumptech.glide.manager;

/** Stand-in for the image-loading library's request-manager tree node (Glide-style API). */
public class RequestManagerTreeNode {
}
