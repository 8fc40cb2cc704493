package unnamed;

/** Told the current page index (ToolbarPageTitle). */
public interface PageListener {
    void setPage(int page);
}
