/*
 * Its a() passes code 11 and f.L, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class m
  extends com.igexin.push.b.d
{
  final h a;
  
  m(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 11, String.valueOf(com.igexin.push.core.f.L));
  }
}
