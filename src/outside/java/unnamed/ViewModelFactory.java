/*
 * Model factory that ignores the requested class and picks the model by kind: 0 gives a
 * RetainedStateModel built with true, and any other kind gives a LoaderModel.
 */
package unnamed;

public final class ViewModelFactory implements ModelFactory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final BaseModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new RetainedStateModel(true);
            default:
                return new LoaderModel();
        }
    }
}
