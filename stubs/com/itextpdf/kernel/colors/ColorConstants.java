// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.colors;

import java.awt.Color;

public class ColorConstants {
    public static final Color LIGHT_GRAY = Color.LIGHT_GRAY;
}
