/*
 * Holds a kind and seven mutable Source fields that callers fill after construction;
 * SharedComponent keeps a binding as its second part.
 */
package binding;

import inject.Source;

// Stand-in for the uploader's parts: it keeps them.
public final class ServiceBinding {
    public final int kind;
    public Source contextProvider;
    public Source registryProvider;
    public Source storeProvider;
    public Source schedulerProvider;
    public Source executorProvider;
    public Source guardProvider;
    public Source clockProvider;

    public ServiceBinding(int kind) {
        this.kind = kind;
    }
}
