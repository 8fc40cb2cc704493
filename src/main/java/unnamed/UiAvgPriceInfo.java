/*
 * Display record pairing a plate with an average price and car data. All three fields are final
 * and all take part in equality and hashing.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.avg.data.CarData;

public final class UiAvgPriceInfo {
    public final PlateData plateData;
    public final Integer averagePrice;
    public final CarData carData;

    public UiAvgPriceInfo(PlateData plateData, Integer averagePrice, CarData carData) {
        // Throws NullPointerException for a null plate; the other two arguments are not checked
        // here.
        plateData.getClass();
        this.plateData = plateData;
        // May be null: equals compares it through areEqual and hashCode counts it as 0.
        this.averagePrice = averagePrice;
        this.carData = carData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UiAvgPriceInfo)) {
            return false;
        } else {
            UiAvgPriceInfo other = (UiAvgPriceInfo) obj;
            return (ObjectUtils.areEqual(this.plateData, other.plateData) && ObjectUtils.areEqual(this.averagePrice, other.averagePrice) && this.carData.equals(other.carData));
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: ((plate * 31) + price) * 31 + car, where a null
        // price adds 0.
        int result = this.plateData.hashCode();
        result = result * 31;
        Integer avgPrice = this.averagePrice;
        result = result + (avgPrice == null ? 0 : avgPrice.hashCode());
        result = (result * 31) + this.carData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "UiAvgPriceInfo(" +
                "plateData=" + this.plateData + ", " +
                "averagePrice=" + this.averagePrice + ", " +
                "carData=" + this.carData +
                ")";
    }
}
