/*
 * Its a() passes code 47 and f.aE, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class z
  extends com.igexin.push.b.d
{
  final h a;
  
  z(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 47, String.valueOf(com.igexin.push.core.f.aE));
  }
}
