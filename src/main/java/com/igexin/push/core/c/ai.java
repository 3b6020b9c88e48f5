/*
 * Its a() passes code 48 and core f.B to h.access$5900.
 */
package com.igexin.push.core.c;

class ai
  extends com.igexin.push.b.d
{
  final h a;
  
  ai(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 48, com.igexin.push.core.f.B);
  }
}
