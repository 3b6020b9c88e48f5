/*
 * Its a() sends code 1 with the bytes of f.r's text passed through EncryptUtils.getBytesEncrypted,
 * then code 20 with f.s converted by h.access$6100, and then calls com.igexin.push.util.f.a().
 */
package com.igexin.push.core.c;

import com.igexin.push.util.EncryptUtils;

class af
  extends com.igexin.push.b.d
{
  final h a;
  
  af(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$6000(h.a(), this.d, 1, EncryptUtils.getBytesEncrypted(String.valueOf(com.igexin.push.core.f.r).getBytes()));
    h.access$6000(h.a(), this.d, 20, h.access$6100(this.a, com.igexin.push.core.f.s));
    com.igexin.push.util.f.a();
  }
}
