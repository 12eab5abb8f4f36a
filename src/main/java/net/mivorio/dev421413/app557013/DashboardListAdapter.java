/*
 * Fills list rows from parallel title and subtitle string arrays read from resources, one row per
 * title, with a thumbnail per position supplied through IconLoader. getView reuses recycled rows
 * by keeping an ItemViewHolder in each row's tag. A thumbnail already in the loader's drawable
 * cache is set at once. Otherwise the image is cleared, the view is tagged with its position and
 * an IconRequest is queued for the loader's background thread. release has the loader recycle its
 * icon array, and updateResources has it reload the array from another Context's resources.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardListAdapter extends BaseAdapter {
  protected final LayoutInflater inflater;
  private final Context context;
  
  private final boolean showSubtitles;
  
  /**
   * Both arrays are indexed by the same position, but getCount uses titles only, so subtitles
   * needs at least as many entries for getView to read.
   */
  private String[] titles;
  private String[] subtitles;
  
  private TypedArray styledAttributes;
  
  /**
   * These ids are set only in the constructor; getView inflates rowLayoutId, looks up three child
   * views by the other ids and skips any part whose view is absent.
   */
  protected int rowLayoutId;
  protected int thumbnailViewId;
  protected int titleViewId;
  protected int subtitleViewId;
  
  private int highlightColor;
  
  private IconLoader imageLoader = null;
  @SuppressWarnings("unused")
  private Bitmap placeholderBitmap = null;
  
  public DashboardListAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    
    this.rowLayoutId = R.layout.mivorio_dashboard_list_row;
    this.thumbnailViewId = R.id.dashboard_thumbnail;
    this.titleViewId = R.id.dashboard_title;
    this.subtitleViewId = R.id.dashboard_subtitle;
    this.showSubtitles = true;
    
    // Fallback color, kept when the context has no Resources or the color lookup throws
    // NotFoundException.
    int defaultColor = -16743231;
    final Resources resources = context.getResources();
    if (resources != null) {
      this.titles = resources.getStringArray(R.array.activity_000_titles);
      this.subtitles = resources.getStringArray(R.array.activity_000_subtitles);
      
      this.imageLoader = new IconLoader(new LruDrawableCache(context), context);
      
      try {
        defaultColor = resources.getColor(R.color.secondary_color);
      } catch (Resources.NotFoundException nnfe) {
        // leave default
      }
    }
    
    this.highlightColor = defaultColor;
  }
  
  /**
   * Recycles the styled attributes if any were set and tells the loader to recycle its icon array.
   */
  public final void release() {
    if (this.styledAttributes != null) {
      this.styledAttributes.recycle();
    }
    
    if (this.imageLoader != null) {
      this.imageLoader.recycleIconArray();
    }
  }
  
  /**
   * Does nothing for a null context or when no loader was built; otherwise it passes the new
   * resources to the loader's reloadIconArray.
   */
  public final void updateResources(Context context) {
    if (context == null) {
      return;
    }
    
    if (this.imageLoader == null) {
      return;
    }
    
    final Resources resources = context.getResources();
    if (resources != null) {
      this.imageLoader.reloadIconArray(resources);
    }
  }
  
  @Override
  public boolean hasStableIds() {
    return true;
  }
  
  @Override
  public int getCount() {
    return this.titles.length;
  }

  @Override
  public Object getItem(int index) {
    return null;
  }

  /**
   * The position doubles as the id, which stays stable because the arrays are fixed after
   * construction.
   */
  @Override
  public long getItemId(int id) {
    return id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = convertView;
    
    if (rowView == null) {
      // With attachToRoot false the parent supplies layout params, while the list view attaches
      // the row itself.
      rowView = this.inflater.inflate(this.rowLayoutId, parent, false);
      if (rowView != null) {
        ItemViewHolder holder = new ItemViewHolder();
        holder.title = (TextView) rowView.findViewById(this.titleViewId);
        holder.subtitle = (TextView) rowView.findViewById(this.subtitleViewId);
        holder.thumbnail = (ImageView) rowView.findViewById(this.thumbnailViewId);
        
        // Recycled rows arrive with this holder, so findViewById runs only once per inflated row.
        rowView.setTag(holder);
      }
    }
    
    if (rowView != null) {
      ItemViewHolder holder = (ItemViewHolder) rowView.getTag();
      
      if (holder != null) {
        if (holder.thumbnail != null) {
          ImageViewDrawableCallback callback = new ImageViewDrawableCallback(holder.thumbnail, position);
          // Store the item id into the view's tag so we can determine which image was requested when it finishes loading
          holder.thumbnail.setTag(position);
          // Load the image into the view
          IconLoader loader = this.imageLoader;
          Drawable cachedDrawable = null;
          if (loader.iconCache.containsDrawable(position)) {
            cachedDrawable = loader.iconCache.getDrawable(position);
          }
          if (cachedDrawable == null) {
            // Not cached: queue a background load and make sure the loader thread is running
            IconRequest request = new IconRequest(loader, (byte) 0);
            request.requestIndex = position;
            request.callback = callback;
            // The worker holds the same lock while it takes requests and when it finds the queue
            // empty.
            synchronized (loader.pendingRequests) {
              loader.pendingRequests.add(request);
              // A Thread can be started only once. A NEW one is started, a TERMINATED one is
              // replaced by a new Thread running the same loadTask, and in any other state nothing
              // is started.
              if (loader.loaderThread.getState() == Thread.State.NEW) {
                loader.loaderThread.start();
              } else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
                loader.loaderThread = new Thread(loader.loadTask);
                loader.loaderThread.start();
              }
            }
          }
          if (cachedDrawable != null) {
            holder.thumbnail.setImageDrawable(cachedDrawable);
            // This view now populated with a quality image, no need for callback
            holder.thumbnail.setTag(null);
          } else {
            // Clears any image left from the row this view showed before; the position tag stays
            // so the pending callback can be matched.
            holder.thumbnail.setImageBitmap(null);
          }
        }
        
        if (holder.subtitle != null) {
          final String subtitleString = this.subtitles[position];
          holder.subtitle.setText(subtitleString);
          // showSubtitles is true from the constructor, so here only an empty subtitle hides the
          // view, and GONE frees its layout space.
          if (!this.showSubtitles || subtitleString.equals("")) {
            holder.subtitle.setVisibility(TextView.GONE);
          } else {
            holder.subtitle.setVisibility(TextView.VISIBLE);
          }
        }
        
        if (holder.title != null) {
          holder.title.setText(this.titles[position]);
        }
      }
    }
    
    return rowView;
  }
}
