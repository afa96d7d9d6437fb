// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.borders;

import com.lowagie.text.Rectangle;

public class Border {
    public static final int NO_BORDER = Rectangle.NO_BORDER;
}
