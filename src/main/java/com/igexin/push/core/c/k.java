/*
 * Its a() passes code 21 and the long given to the constructor, as decimal text, to h.access$5900.
 */
package com.igexin.push.core.c;

class k
  extends com.igexin.push.b.d
{
  final h b;
  final long a;
  
  k(h outer, long time)
  {
    this.b = outer;
    this.a = time;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 21, String.valueOf(this.a));
  }
}
