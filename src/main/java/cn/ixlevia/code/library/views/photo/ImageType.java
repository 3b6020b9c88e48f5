/*
 * Intent extra and argument keys shared by the photo viewer screens.
 */
package cn.ixlevia.code.library.views.photo;

public class ImageType {

  public static final String IMAGE_URL = "image_url";

  public static final String IMAGE_ARRAY = "image_array";

  public static final String PAGE = "page";

}
