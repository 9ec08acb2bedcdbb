/*
 * A configuration value that carries only its kind.
 */
package support;

public final class Config {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }
}
