/*
 * Checks SalesReportGenerator end to end by writing a real PDF into a JUnit temp folder and
 * reading page 1 back with OpenPDF's text extractor. Records dated NOW fall in the current period,
 * while older or next-day records probe the period bounds. Each test gets a fresh generator, since
 * JUnit makes a new test instance per test method by default.
 */
package pdf;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import pdf.SalesReportGenerator.NoDataException;
import pdf.SalesReportGenerator.PeriodType;
import pdf.SalesReportGenerator.SalesRecord;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SalesReportGeneratorTest {
    /**
     * Read once when the class loads, so every record dated NOW carries the same instant.
     */
    private static final LocalDateTime NOW = LocalDateTime.now();

    @TempDir
    Path tempDir;

    private final SalesReportGenerator generator = new SalesReportGenerator();

    private String generate(List<SalesRecord> sales, PeriodType periodType, List<String> categories) throws Exception {
        generator.setSalesData(sales);
        generator.setLogoPath("src/main/resources/logo.png");
        // The nowy folder is not created here, so the tests also rely on generateReport making the
        // missing parent folder.
        String outputPath = tempDir.resolve("nowy/raport.pdf").toString();
        generator.generateReport(outputPath, periodType, categories);
        // Only page 1 is read, and stripping every whitespace character makes the matches
        // independent of column spacing and line breaks, so cell texts run together.
        return new PdfTextExtractor(new PdfReader(outputPath)).getTextFromPage(1).replaceAll("\\s", "");
    }

    @Test
    void writesSalesAndSummariesOfThePeriod() throws Exception {
        String text = generate(List.of(
                new SalesRecord(1, NOW, "Laptop", "Elektronika", 1, 3499.99),
                new SalesRecord(1, NOW, "Mysz", "Elektronika", 2, 119.98),
                new SalesRecord(2, NOW, "Zeszyt", "Papiernicze", 3, 14.71),
                new SalesRecord(3, NOW.minusYears(2), "Monitor", "Elektronika", 1, 899.00)
        ), PeriodType.MONTHLY, null);

        // Amounts are expected with two decimals in the JVM's default locale, so 3499.99 is
        // expected as 3499,99 under a Polish default.
        assertTrue(text.contains("LaptopElektronika1" + String.format("%.2f", 3499.99)));
        assertTrue(text.contains("ZeszytPapiernicze3" + String.format("%.2f", 14.71)));
        // Monitor is dated two years back, so the monthly filter must drop it, and its transaction
        // 3 must stay out of the counts below.
        assertFalse(text.contains("Monitor"));
        // 3619.97 = 3499.99 + 119.98 over the two Elektronika records; their quantities sum to 3,
        // so the 2 is the record count.
        assertTrue(text.contains("Elektronika2" + String.format("%.2f", 3619.97)));
        // Two distinct transaction ids, 1 and 2, although three records fall in the period.
        assertTrue(text.contains("Liczbatransakcji2"));
        // 1 + 2 + 3 units; the excluded Monitor would make it 7.
        assertTrue(text.contains("produktów6"));
        // 3499.99 + 119.98 + 14.71 = 3634.68, the total for the month.
        assertTrue(text.contains("(PLN)" + String.format("%.2f", 3634.68)));
        // Total over the 2 transactions gives 1817.34, so the average is per transaction, not per
        // record.
        assertTrue(text.contains("(PLN)" + String.format("%.2f", 3634.68 / 2)));
    }

    @Test
    void limitsReportToChosenCategories() throws Exception {
        String text = generate(List.of(
                new SalesRecord(1, NOW, "Laptop", "Elektronika", 1, 3499.99),
                new SalesRecord(2, NOW, "Zeszyt", "Papiernicze", 3, 14.70),
                new SalesRecord(3, NOW, "Klocki", "Zabawki", 1, 99.00)
        ), PeriodType.DAILY, List.of("Papiernicze", "Zabawki"));

        assertTrue(text.contains("Zeszyt") && text.contains("Klocki"));
        assertTrue(text.contains("Zabawki1" + String.format("%.2f", 99.00)));
        // Elektronika must be absent everywhere, including the category summary, not only the
        // sales rows.
        assertFalse(text.contains("Laptop") || text.contains("Elektronika"));
    }

    @Test
    void refusesBlankOrMissingLogo() {
        // A blank path fails in the setter itself, while a path to a file that does not exist
        // fails only at generation, with IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> generator.setLogoPath(" "));
        // Data is set first so that the failure comes from the logo and not from an empty sales
        // list.
        generator.setSalesData(List.of(new SalesRecord(1, NOW, "Laptop", "Elektronika", 1, 3499.99)));
        generator.setLogoPath(tempDir.resolve("brak.png").toString());
        assertThrows(IllegalStateException.class,
                () -> generator.generateReport(tempDir.resolve("raport.pdf").toString(), PeriodType.DAILY, null));
    }

    @Test
    void refusesToGenerateWithoutData() {
        // Each case sets the real logo through generate, so only the data can cause the failure:
        // null, empty, outside the daily period, or filtered away by category.
        List<SalesRecord> yesterday = List.of(new SalesRecord(1, NOW.minusDays(1), "Laptop", "Elektronika", 1, 3499.99));
        List<SalesRecord> today = List.of(new SalesRecord(1, NOW, "Laptop", "Elektronika", 1, 3499.99));
        assertThrows(NoDataException.class, () -> generate(null, PeriodType.YEARLY, null));
        assertThrows(NoDataException.class, () -> generate(List.of(), PeriodType.YEARLY, null));
        assertThrows(NoDataException.class, () -> generate(yesterday, PeriodType.DAILY, null));
        assertThrows(NoDataException.class, () -> generate(today, PeriodType.DAILY, List.of("Zabawki")));
    }

    @ParameterizedTest
    @EnumSource(PeriodType.class)
    void periodRunsFromItsFirstDayToToday(PeriodType periodType) throws Exception {
        LocalDate today = LocalDate.now();
        // First day of each period: today, the 1st of this month, or 1 January.
        LocalDate start = switch (periodType) {
            case DAILY -> today;
            case MONTHLY -> today.withDayOfMonth(1);
            case YEARLY -> today.withDayOfYear(1);
        };
        // One record at the period's first instant, one a minute before it and one at the start of
        // tomorrow, so the start is inclusive and nothing after today counts.
        String text = generate(List.of(
                new SalesRecord(1, start.atStartOfDay(), "Pierwszy", "Elektronika", 1, 10.00),
                new SalesRecord(2, start.minusDays(1).atTime(23, 59), "Przed", "Elektronika", 1, 10.00),
                new SalesRecord(3, today.plusDays(1).atStartOfDay(), "Jutro", "Elektronika", 1, 10.00)
        ), periodType, null);

        assertTrue(text.contains("Pierwszy"));
        assertFalse(text.contains("Przed") || text.contains("Jutro"));
    }
}
