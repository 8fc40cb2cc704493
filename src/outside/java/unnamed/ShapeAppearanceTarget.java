package unnamed;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(yw2 model);
}
