/*
 * Its a() passes code 13 and f.O, unconverted, to h.access$5900.
 */
package com.igexin.push.core.c;

class n
  extends com.igexin.push.b.d
{
  final h a;
  
  n(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 13, com.igexin.push.core.f.O);
  }
}
