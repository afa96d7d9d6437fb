// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public class HorizontalAlignment {
    public static final int RIGHT = Element.ALIGN_RIGHT;
}
