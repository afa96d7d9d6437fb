// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.geom;

import com.lowagie.text.Rectangle;

public record PageSize(Rectangle rectangle) {
    public static final PageSize A4 = new PageSize(com.lowagie.text.PageSize.A4);
}
