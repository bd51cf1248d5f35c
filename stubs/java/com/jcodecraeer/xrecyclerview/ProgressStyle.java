// Stand-in for XRecyclerView's ProgressStyle constants (com.jcodecraeer.xrecyclerview); callers also pass the literal 22.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
