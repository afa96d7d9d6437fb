// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.properties;

public record UnitValue(float value) {
    public static UnitValue createPercentValue(float percent) {
        return new UnitValue(percent);
    }
}
