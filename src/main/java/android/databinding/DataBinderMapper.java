/*
 * Maps Android layout resources to data binding objects in both directions. getDataBinder takes a
 * layout id and the inflated root view and returns its binding. Most layouts hand off to their
 * binding class's static bind method. Layouts that exist in several resource-qualified variants
 * (default, land, small) instead read the root view's tag string to pick the implementation class
 * for the file that was actually inflated. getLayoutId turns such a tag string back into the
 * shared layout id, and convertBrIdToString turns a numeric property id into its name using the
 * static key array in InnerBrLookup. The class holds no mutable instance state, so its methods can
 * be called in any order.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 15;
  /**
   * Takes no arguments and sets nothing, because every lookup below works only from its parameters
   * and static data.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns null when layoutId matches no case. It throws when a multi-variant layout's root view
   * has a missing or unrecognised tag. The bindingComponent is passed through unchanged to
   * whichever binding is built.
   */
  public android.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
        // Single-variant layouts call the binding class's static bind with the view first and the
        // component second, while the variant branches below call constructors with the component
        // first, so the argument order differs by branch.
        case com.cyreria.cyreria.R.layout.activity_posters:
          return com.cyreria.cyreria.databinding.ActivityPostersBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.activity_report_poster:
          return com.cyreria.cyreria.databinding.ActivityReportPosterBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.activity_search:
          return com.cyreria.cyreria.databinding.ActivitySearchBinding.bind(view, bindingComponent);
        // activity_splash has three variants: plain layout, layout-land and layout-small. The
        // layout id alone cannot tell them apart, so the tag written into the root view decides
        // which implementation is built.
        case com.cyreria.cyreria.R.layout.activity_splash:
          {
            final Object tag = view.getTag();
            // A null tag is not treated as the default variant; it stops the bind with an
            // exception, so every variant's root view must carry its tag.
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // The switch narrows by the tag's hashCode, and equals then confirms the exact string,
            // because different strings can share a hash. A hash match with different text breaks
            // out of the case and falls through to the throw.
            switch(tag.hashCode()) {
              case 1914048103: {
                // For example, a tag of "layout-land/activity_splash_0" lands here and yields the
                // landscape implementation, while "layout/activity_splash_0" reaches the case
                // further down.
                if(tag.equals("layout-land/activity_splash_0")) {
                  return new com.cyreria.cyreria.databinding.ActivitySplashBindingLandImpl(bindingComponent, view);
                }
                break;
              }
              case 1535882973: {
                if(tag.equals("layout-small/activity_splash_0")) {
                  return new com.cyreria.cyreria.databinding.ActivitySplashBindingSmallImpl(bindingComponent, view);
                }
                break;
              }
              case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                  return new com.cyreria.cyreria.databinding.ActivitySplashBindingImpl(bindingComponent, view);
                }
                break;
              }
            }
            // Reached by any tag outside the three known strings, for example
            // "layout/activity_splash_1". The message includes the received tag so the mismatched
            // file can be identified.
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
        case com.cyreria.cyreria.R.layout.activity_splash_compressed:
          return com.cyreria.cyreria.databinding.ActivitySplashCompressedBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.fragment_about_list:
          return com.cyreria.cyreria.databinding.FragmentAboutListBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.fragment_add_your_poster:
          return com.cyreria.cyreria.databinding.FragmentAddYourPosterBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.fragment_poster_detail:
          return com.cyreria.cyreria.databinding.FragmentPosterDetailBinding.bind(view, bindingComponent);
        // fragment_posters_list has two variants, default and layout-land, and is resolved by the
        // same tag check as activity_splash. Adding a new qualified variant would need a new hash
        // case here as well as one in getLayoutId.
        case com.cyreria.cyreria.R.layout.fragment_posters_list:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // Only the two listed tags produce a binding; any other non-null tag ends in the
            // IllegalArgumentException below.
            switch(tag.hashCode()) {
              case -14152622: {
                if(tag.equals("layout/fragment_posters_list_0")) {
                  return new com.cyreria.cyreria.databinding.FragmentPostersListBindingImpl(bindingComponent, view);
                }
                break;
              }
              case -1777211434: {
                if(tag.equals("layout-land/fragment_posters_list_0")) {
                  return new com.cyreria.cyreria.databinding.FragmentPostersListBindingLandImpl(bindingComponent, view);
                }
                break;
              }
            }
            throw new IllegalArgumentException("The tag for fragment_posters_list is invalid. Received: " + tag);
          }
        case com.cyreria.cyreria.R.layout.fragment_recommend_app:
          return com.cyreria.cyreria.databinding.FragmentRecommendAppBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.fragment_share_dialog:
          return com.cyreria.cyreria.databinding.FragmentShareDialogBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_about_poster_detail:
          return com.cyreria.cyreria.databinding.LayoutAboutPosterDetailBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_detail_header:
          return com.cyreria.cyreria.databinding.LayoutDetailHeaderBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_facebook_button:
          return com.cyreria.cyreria.databinding.LayoutFacebookButtonBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_feedback_not_logged:
          return com.cyreria.cyreria.databinding.LayoutFeedbackNotLoggedBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_list_date_divider:
          return com.cyreria.cyreria.databinding.LayoutListDateDividerBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_list_divider:
          return com.cyreria.cyreria.databinding.LayoutListDividerBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_logo:
          return com.cyreria.cyreria.databinding.LayoutLogoBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_menu:
          return com.cyreria.cyreria.databinding.LayoutMenuBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_menu_profile:
          return com.cyreria.cyreria.databinding.LayoutMenuProfileBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_poster_description:
          return com.cyreria.cyreria.databinding.LayoutPosterDescriptionBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_poster_image:
          return com.cyreria.cyreria.databinding.LayoutPosterImageBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_poster_item:
          return com.cyreria.cyreria.databinding.LayoutPosterItemBinding.bind(view, bindingComponent);
        // layout_posters_list_header uses the same two-variant tag dispatch. The landscape tag is
        // checked first here, but order does not matter because each case matches one exact
        // string.
        case com.cyreria.cyreria.R.layout.layout_posters_list_header:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            switch(tag.hashCode()) {
              case -1577626062: {
                if(tag.equals("layout-land/layout_posters_list_header_0")) {
                  return new com.cyreria.cyreria.databinding.LayoutPostersListHeaderBindingLandImpl(bindingComponent, view);
                }
                break;
              }
              case -1196384458: {
                if(tag.equals("layout/layout_posters_list_header_0")) {
                  return new com.cyreria.cyreria.databinding.LayoutPostersListHeaderBindingImpl(bindingComponent, view);
                }
                break;
              }
            }
            throw new IllegalArgumentException("The tag for layout_posters_list_header is invalid. Received: " + tag);
          }
        case com.cyreria.cyreria.R.layout.layout_report_logged:
          return com.cyreria.cyreria.databinding.LayoutReportLoggedBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_report_not_logged:
          return com.cyreria.cyreria.databinding.LayoutReportNotLoggedBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_search_item:
          return com.cyreria.cyreria.databinding.LayoutSearchItemBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_share_app_item:
          return com.cyreria.cyreria.databinding.LayoutShareAppItemBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_sign_in:
          return com.cyreria.cyreria.databinding.LayoutSignInBinding.bind(view, bindingComponent);
        case com.cyreria.cyreria.R.layout.layout_simple_header:
          return com.cyreria.cyreria.databinding.LayoutSimpleHeaderBinding.bind(view, bindingComponent);
        // layout_standard_poster_details also splits into default and landscape implementations by
        // tag, with the same null and unknown-tag failures as the blocks above.
        case com.cyreria.cyreria.R.layout.layout_standard_poster_details:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            switch(tag.hashCode()) {
              case -1285238861: {
                if(tag.equals("layout/layout_standard_poster_details_0")) {
                  return new com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingImpl(bindingComponent, view);
                }
                break;
              }
              case -1673549649: {
                if(tag.equals("layout-land/layout_standard_poster_details_0")) {
                  return new com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl(bindingComponent, view);
                }
                break;
              }
            }
            throw new IllegalArgumentException("The tag for layout_standard_poster_details is invalid. Received: " + tag);
          }
        case com.cyreria.cyreria.R.layout.layout_welcome_poster:
          return com.cyreria.cyreria.databinding.LayoutWelcomePosterBinding.bind(view, bindingComponent);
    }
    // Unknown layout ids give null rather than an exception, so callers must check the result
    // before using it.
    return null;
  }
  /**
   * No layout in this mapper is listed for binding from an array of root views, so this overload
   * returns null for every layoutId and every array.
   */
  android.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Reverse of the variant dispatch above: it maps a root view's tag string to the layout id it
   * belongs to. Several tags can map to one id. For example, "layout/activity_splash_0",
   * "layout-land/activity_splash_0" and "layout-small/activity_splash_0" all return the
   * activity_splash id.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unrecognised tag, so callers cannot tell the two
    // outcomes apart from the result.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and used to jump straight to a candidate case. The equals inside
    // that case then rejects any other string that happens to share the hash.
    final int code = tag.hashCode();
    // Cases are not in any particular order. Each one is keyed on one tag's hash, so their order
    // does not change the result, and new cases can go anywhere as long as no hash value is
    // repeated.
    switch(code) {
      case 2119593450: {
        if(tag.equals("layout/layout_poster_image_0")) {
          return com.cyreria.cyreria.R.layout.layout_poster_image;
        }
        break;
      }
      case -1541966389: {
        if(tag.equals("layout/layout_poster_description_0")) {
          return com.cyreria.cyreria.R.layout.layout_poster_description;
        }
        break;
      }
      case -1480534402: {
        if(tag.equals("layout/activity_report_poster_0")) {
          return com.cyreria.cyreria.R.layout.activity_report_poster;
        }
        break;
      }
      // This case and the next one send the default and landscape tags of
      // layout_standard_poster_details to the same layout id, matching the two implementations
      // chosen in getDataBinder.
      case -1285238861: {
        if(tag.equals("layout/layout_standard_poster_details_0")) {
          return com.cyreria.cyreria.R.layout.layout_standard_poster_details;
        }
        break;
      }
      case -1673549649: {
        if(tag.equals("layout-land/layout_standard_poster_details_0")) {
          return com.cyreria.cyreria.R.layout.layout_standard_poster_details;
        }
        break;
      }
      case -1196384458: {
        if(tag.equals("layout/layout_posters_list_header_0")) {
          return com.cyreria.cyreria.R.layout.layout_posters_list_header;
        }
        break;
      }
      case -914323252: {
        if(tag.equals("layout/activity_posters_0")) {
          return com.cyreria.cyreria.R.layout.activity_posters;
        }
        break;
      }
      case -830925240: {
        if(tag.equals("layout/layout_sign_in_0")) {
          return com.cyreria.cyreria.R.layout.layout_sign_in;
        }
        break;
      }
      case -680422598: {
        if(tag.equals("layout/layout_report_not_logged_0")) {
          return com.cyreria.cyreria.R.layout.layout_report_not_logged;
        }
        break;
      }
      case -635617492: {
        if(tag.equals("layout/layout_logo_0")) {
          return com.cyreria.cyreria.R.layout.layout_logo;
        }
        break;
      }
      case -618251355: {
        if(tag.equals("layout/fragment_recommend_app_0")) {
          return com.cyreria.cyreria.R.layout.fragment_recommend_app;
        }
        break;
      }
      // The small-screen splash tag is matched here, well apart from its default and landscape
      // siblings further down. All three still return the single activity_splash id.
      case 1535882973: {
        if(tag.equals("layout-small/activity_splash_0")) {
          return com.cyreria.cyreria.R.layout.activity_splash;
        }
        break;
      }
      case -616009248: {
        if(tag.equals("layout/layout_menu_0")) {
          return com.cyreria.cyreria.R.layout.layout_menu;
        }
        break;
      }
      case 1110005433: {
        if(tag.equals("layout/layout_list_divider_0")) {
          return com.cyreria.cyreria.R.layout.layout_list_divider;
        }
        break;
      }
      case 548867890: {
        if(tag.equals("layout/layout_about_poster_detail_0")) {
          return com.cyreria.cyreria.R.layout.layout_about_poster_detail;
        }
        break;
      }
      case 1814750859: {
        if(tag.equals("layout/layout_welcome_poster_0")) {
          return com.cyreria.cyreria.R.layout.layout_welcome_poster;
        }
        break;
      }
      case -248293630: {
        if(tag.equals("layout/fragment_add_your_poster_0")) {
          return com.cyreria.cyreria.R.layout.fragment_add_your_poster;
        }
        break;
      }
      case 1432870188: {
        if(tag.equals("layout/layout_facebook_button_0")) {
          return com.cyreria.cyreria.R.layout.layout_facebook_button;
        }
        break;
      }
      case 110373419: {
        if(tag.equals("layout/fragment_about_list_0")) {
          return com.cyreria.cyreria.R.layout.fragment_about_list;
        }
        break;
      }
      case -144838198: {
        if(tag.equals("layout/fragment_poster_detail_0")) {
          return com.cyreria.cyreria.R.layout.fragment_poster_detail;
        }
        break;
      }
      case -77164342: {
        if(tag.equals("layout/layout_menu_profile_0")) {
          return com.cyreria.cyreria.R.layout.layout_menu_profile;
        }
        break;
      }
      case 1460436646: {
        if(tag.equals("layout/layout_poster_item_0")) {
          return com.cyreria.cyreria.R.layout.layout_poster_item;
        }
        break;
      }
      case 1864009426: {
        if(tag.equals("layout/layout_share_app_item_0")) {
          return com.cyreria.cyreria.R.layout.layout_share_app_item;
        }
        break;
      }
      case -68890518: {
        if(tag.equals("layout/layout_list_date_divider_0")) {
          return com.cyreria.cyreria.R.layout.layout_list_date_divider;
        }
        break;
      }
      case -196658085: {
        if(tag.equals("layout/layout_simple_header_0")) {
          return com.cyreria.cyreria.R.layout.layout_simple_header;
        }
        break;
      }
      case 1914048103: {
        if(tag.equals("layout-land/activity_splash_0")) {
          return com.cyreria.cyreria.R.layout.activity_splash;
        }
        break;
      }
      case 589229193: {
        if(tag.equals("layout/layout_feedback_not_logged_0")) {
          return com.cyreria.cyreria.R.layout.layout_feedback_not_logged;
        }
        break;
      }
      case 1600132302: {
        if(tag.equals("layout/layout_report_logged_0")) {
          return com.cyreria.cyreria.R.layout.layout_report_logged;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return com.cyreria.cyreria.R.layout.activity_search;
        }
        break;
      }
      case -1577626062: {
        if(tag.equals("layout-land/layout_posters_list_header_0")) {
          return com.cyreria.cyreria.R.layout.layout_posters_list_header;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.cyreria.cyreria.R.layout.activity_splash;
        }
        break;
      }
      case 712333468: {
        if(tag.equals("layout/layout_detail_header_0")) {
          return com.cyreria.cyreria.R.layout.layout_detail_header;
        }
        break;
      }
      // The default and landscape fragment_posters_list tags here and in the next case both
      // resolve to one id. getDataBinder then uses the tag again to choose between the two
      // implementations.
      case -14152622: {
        if(tag.equals("layout/fragment_posters_list_0")) {
          return com.cyreria.cyreria.R.layout.fragment_posters_list;
        }
        break;
      }
      case -1777211434: {
        if(tag.equals("layout-land/fragment_posters_list_0")) {
          return com.cyreria.cyreria.R.layout.fragment_posters_list;
        }
        break;
      }
      case 1034488299: {
        if(tag.equals("layout/layout_search_item_0")) {
          return com.cyreria.cyreria.R.layout.layout_search_item;
        }
        break;
      }
      case 1375771971: {
        if(tag.equals("layout/fragment_share_dialog_0")) {
          return com.cyreria.cyreria.R.layout.fragment_share_dialog;
        }
        break;
      }
      case 1325914463: {
        if(tag.equals("layout/activity_splash_compressed_0")) {
          return com.cyreria.cyreria.R.layout.activity_splash_compressed;
        }
        break;
      }
    }
    // 0 is the no-match result for any non-null tag whose hash or exact text is not listed above.
    return 0;
  }
  /**
   * Looks up a property name by using the numeric id directly as an index into
   * InnerBrLookup.sKeys. With the 97 entries listed, id 0 gives "_all", id 2 gives
   * "adapterFactory", id 96 gives "yellowCircleVisibility", and 97 or any negative id gives null.
   */
  String convertBrIdToString(int id) {
    // Range check before indexing, so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested holder for the key array. Java initialises a nested class on its first active use, so
   * the array is only built when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position in the array is the id that convertBrIdToString accepts for it, so
     * inserting, removing or reordering entries changes the name returned for every later id.
     * "thumbNailUrl" and "thumbnailUrl" differ only in letter case and are separate entries at
     * adjacent positions.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"aboutRepository"
      ,"adapterFactory"
      ,"addToCalendarVisibility"
      ,"auth"
      ,"authManager"
      ,"buttonEnabled"
      ,"buttonText"
      ,"city"
      ,"clearButtonVisibility"
      ,"clearSearchVisibility"
      ,"closedOn"
      ,"country"
      ,"day"
      ,"deleteVisible"
      ,"description"
      ,"designedBy"
      ,"designedByUrl"
      ,"divider"
      ,"dividerColor"
      ,"editTextHint"
      ,"editTextIcon"
      ,"email"
      ,"endsAt"
      ,"errors"
      ,"eventOwner"
      ,"eventType"
      ,"favorite"
      ,"favoriteVisibility"
      ,"focusListener"
      ,"fragment"
      ,"header"
      ,"hint"
      ,"imageUrl"
      ,"imageVisibility"
      ,"items"
      ,"latitude"
      ,"list"
      ,"listItemView"
      ,"listLoading"
      ,"listVisibility"
      ,"listsLoading"
      ,"liveStreamUrl"
      ,"liveStreamVisibility"
      ,"locationName"
      ,"loggedIn"
      ,"loggingIn"
      ,"longitude"
      ,"menu"
      ,"menuScreen"
      ,"month"
      ,"name"
      ,"newMosaic"
      ,"offlineMessage"
      ,"ownerId"
      ,"placeName"
      ,"playVideoVisibility"
      ,"poster"
      ,"posterState"
      ,"postersCityButtonText"
      ,"postersList"
      ,"postersListVisibility"
      ,"postersLoading"
      ,"postersSearchButtonText"
      ,"postersWrapper"
      ,"profileLoaded"
      ,"progressBarVisibility"
      ,"prolonged"
      ,"promoted"
      ,"promotedBorderVisibility"
      ,"report"
      ,"reportVisibility"
      ,"resolveInfo"
      ,"salutation"
      ,"searchCity"
      ,"searchItem"
      ,"searchKeyword"
      ,"searchListener"
      ,"searchQuery"
      ,"signIn"
      ,"signature"
      ,"stampResource"
      ,"stampVisibility"
      ,"startsAt"
      ,"text"
      ,"textSize"
      ,"thumbNailUrl"
      ,"thumbnailUrl"
      ,"ticketsUrl"
      ,"title"
      ,"venue"
      ,"video"
      ,"webName"
      ,"webUrl"
      ,"welcomeText"
      ,"year"
      ,"yellowCircleVisibility"
    };
  }
}
