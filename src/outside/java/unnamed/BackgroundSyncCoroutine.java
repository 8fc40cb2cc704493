/*
 * A coroutine body whose kind field selects one of five tasks: building a cookie manager, testing
 * whether a source is not remote, fetching NPS data, refreshing the cached photo count, or
 * clearing NPS preferences while recording the fetch time. invoke builds a fresh instance through
 * create, then runs invokeSuspend on it with Unit as the state. create carries this instance's
 * data over, except for kind 1, where the incoming value becomes the data. Every task first passes
 * the resume state to throwOnFailure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.SharedPreferences;

import com.norlavia.android.survey.api.SurveyFetchMethod;
import com.norlavia.android.survey.api.model.ApiNpsModel;
import com.norlavia.android.survey.data.nps.NpsModel;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.search.ui.old.count.api.PhotoCountApi;
import ru.mibevia.numbers.search.ui.old.count.api.PhotoCountMethod;
import ru.mibevia.numbers.search.ui.old.count.api.PhotoCountResponse;

public final class BackgroundSyncCoroutine extends ArityLambda implements BinaryFunction {
   public Object data;
   public final int kind;

   public BackgroundSyncCoroutine(Object data, Continuation continuation, int kind) {
    super(2, continuation);
	this.kind = kind;
    this.data = data;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		Continuation created = null;
		// For kinds 0, 2, 3 and any higher kind, the value argument is ignored and the copy keeps
		// this instance's data. Any kind above 3 is created with kind 4.
		switch (this.kind) {
        case 0:
           created = (Continuation)(new BackgroundSyncCoroutine((AppHelper)this.data, continuation, 0));
           break;
        case 1:
           // Here 2 is the arity for the base class, not data; this constructor fixes kind to 1,
           // and data is set from value on the next line.
           BackgroundSyncCoroutine coroutine = new BackgroundSyncCoroutine(2, continuation);
           coroutine.data = value;
           created = (Continuation)coroutine;
           break;
        case 2:
           created = (Continuation)(new BackgroundSyncCoroutine((AppHelper)this.data, continuation, 2));
           break;
        case 3:
           created = (Continuation)(new BackgroundSyncCoroutine((LoadingHolder)this.data, continuation, 3));
           break;
        default:
           created = (Continuation)(new BackgroundSyncCoroutine((ViewStateHolder2)this.data, continuation, 4));
     }
		return created;			
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		Object unit = Unit.INSTANCE;
		Object result = null;
		
		// Every branch runs a fresh copy from create with Unit as the state. Kinds 0 and 3 then
		// return Unit, kinds 2 and above 3 return true, and only kind 1 returns the Boolean
		// computed by invokeSuspend.
		switch (this.kind) {
        case 0:
           ((BackgroundSyncCoroutine) create((TokenProvider)value, (Continuation)continuation)).invokeSuspend(unit);
           return unit;
        case 1:
        	result = ((BackgroundSyncCoroutine) create((Source)value, (Continuation)continuation)).invokeSuspend(unit);
            return result;
        case 2:
        	((BackgroundSyncCoroutine) create((TokenProvider)value, (Continuation)continuation)).invokeSuspend(unit);
            return true;
        case 3:
        	((BackgroundSyncCoroutine) create((TokenProvider)value, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
        default:
        	((BackgroundSyncCoroutine) create((TokenProvider)value, (Continuation)continuation)).invokeSuspend(unit);
            return true;
		}
	}

	@Override
	public final Object invokeSuspend(Object state) {
		Object result = null;
		Unit unit = Unit.INSTANCE;
		
		switch (this.kind){
		case 0: {
			result = unit;
			ResultWrapper.throwOnFailure(state);
			AppHelper appHelper = (AppHelper)this.data;
			// The new cookie manager replaces whatever the AppHelper held in its helper field.
			appHelper.helper = (Object)appHelper.createCookieManager();
			break;
		}
		case 1:
	         ResultWrapper.throwOnFailure(state);
	         // XOR with true negates the instanceof test. A RemoteSource gives false, while any
	         // other Source, or a null data, gives true.
	         result = (Source)this.data instanceof RemoteSource ^ true;
	         break;
	    case 2: {
	         // Fetches the NPS surveys and stores each one under its slug.
	         ResultWrapper.throwOnFailure(state);
	         AppHelper appHelper = (AppHelper)this.data;
	         // owner must be a SimpleFetchStrategy, and its primary must be an AppController,
	         // otherwise the casts throw ClassCastException.
	         SimpleFetchStrategy strategy = (SimpleFetchStrategy)appHelper.owner;
	         // The fetch and the storing stand in src/main (NpsPreferences.fetch).
	         ((NpsPreferences)appHelper.helper).fetch((AppController)strategy.primary);
	        result = Boolean.TRUE;
	        break;        
	    }
				   
		case 3: {
			// Refreshes the cached photo count; failures go to the error reporter.
			LoadingHolder holder = (LoadingHolder)this.data;
			PreferenceCache cache = (PreferenceCache)holder.cache;
			ResultWrapper.throwOnFailure(state);
 		  
		    // The refresh stands in src/main (PreferenceCache.refreshPhotoCount).
		    cache.refreshPhotoCount(((PhotoCountClient)holder.client).controller, ((PhotoCountClient)holder.client).api, (ErrorReporter)holder.reporter);
		        
		      result = unit;
		        
		      break;
		}
		default: {
		    	ResultWrapper.throwOnFailure(state);
		        ViewStateHolder2 holder = (ViewStateHolder2)this.data;
		        Object target = ((TypedDelegate)holder.delegate).target;
		        NpsPreferences preferences = (NpsPreferences)holder.state;
		    
		        // SharedPreferences.Editor applies clear before any puts when the edit is
		        // committed. The new last_fetch_voc_date timestamp therefore survives the clear,
		        // and every other key is removed.
		        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
		        editor.clear();
		        editor.putLong("last_fetch_voc_date", System.currentTimeMillis());
		        editor.apply();
		      
		        result = Boolean.TRUE;
		        break;
		}
           }
    
	return result;   
	}

	/**
	 * Fixes kind to 1; the int is the arity passed to the base class, and data stays null until
	 * the caller assigns it.
	 */
	public BackgroundSyncCoroutine(int arity, Continuation continuation) {
		super(arity, continuation);
		this.kind = 1;
	}
   

}
