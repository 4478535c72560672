// Stand-in for Lottie's ContentModel: marks a parsed shape-layer item.
package com.airbnb.lottie.model.content;

/**
 * Empty here; Lottie's ContentModel declares toContent.
 */
public interface ContentModel {
}
