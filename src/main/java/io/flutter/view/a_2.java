package io.flutter.view;

public final class a_2 {
    public final Object a;

    public a_2(j_2 bridge) {
        this.a = bridge;
    }
}
