/*
 * Its a() makes three calls on the instance from h.a(): code 2 with f.z to h.access$5900, then
 * codes 1 and 20 with f.r and f.s converted by h.access$6100, and last it calls h() on the
 * captured outer object.
 */
package com.igexin.push.core.c;

class ad
  extends com.igexin.push.b.d
{
  final h a;
  
  ad(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h instance = h.a();
    h.access$5900(instance, this.d, 2, com.igexin.push.core.f.z);
    h.access$6000(instance, this.d, 1, h.access$6100(this.a, String.valueOf(com.igexin.push.core.f.r)));
    h.access$6000(instance, this.d, 20, h.access$6100(this.a, com.igexin.push.core.f.s));
    this.a.h();
  }
}
