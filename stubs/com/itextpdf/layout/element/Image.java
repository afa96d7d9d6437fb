// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;

public class Image implements IBlockElement {
    private final com.lowagie.text.Image image;

    public Image(ImageData data) {
        image = data.image();
    }

    public Image scaleToFit(float width, float height) {
        // Mutates the shared ImageData image, whereas iText scales each Image separately.
        image.scaleToFit(width, height);
        return this;
    }

    @Override
    public Element render(BaseFont font, int alignment) {
        image.setAlignment(alignment);
        return image;
    }
}
