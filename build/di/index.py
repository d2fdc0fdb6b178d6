import re,os,glob,json
ROOT=ROOTDIR+'/src/pending/java'
MAIN=ROOTDIR+'/src/main/java'
classes={}   # simple -> set of fqn
files={}     # fqn -> path
for base in (ROOT,MAIN):
  for dp,dn,fn in os.walk(base,followlinks=False):
    for f in fn:
      if f.endswith('.java') or f.endswith('.kt'):
        p=os.path.join(dp,f); pkg=None
        try: s=open(p,errors='replace').read()
        except: continue
        m=re.search(r'^package\s+([\w.]+)',s,re.M)
        if not m: continue
        pkg=m.group(1)
        if f.endswith('.java'):
          n=f[:-5]
          if '.' in n: continue
          fq=pkg+'.'+n; classes.setdefault(n,set()).add(fq); files.setdefault(fq,p)
        else:
          for n in re.findall(r'^(?:(?:open|abstract|data|sealed|internal|enum|inline|private|annotation)\s+)*(?:class|interface|object)\s+(\w+)',s,re.M):
            fq=pkg+'.'+n; classes.setdefault(n,set()).add(fq); files.setdefault(fq,p)
def imports(s):
  imp={};wild=[]
  for m in re.finditer(r'^import\s+([\w.]+)(\.\*)?;?\s*$',s,re.M):
    if m.group(2): wild.append(m.group(1))
    else: imp[m.group(1).split('.')[-1]]=m.group(1)
  pkg=re.search(r'^package\s+([\w.]+)',s,re.M).group(1)
  return pkg,imp,wild
JL={'String','Integer','Boolean','Long','Object','Float','Double','Void','Runnable','Class'}
def resolve(name,pkg,imp,wild):
  if '.' in name and name[0].islower(): return name
  head=name.split('.')[0]; rest=name[len(head):]
  if head in imp: return imp[head]+rest
  if pkg+'.'+head in files: return pkg+'.'+head+rest
  if head in JL: return 'java.lang.'+name
  if head in ('int','long','boolean','float','double','void','byte','short','char'): return name
  for w in wild:
    if w+'.'+head in files: return w+'.'+head+rest
  for w in wild: return w+'.'+name
  return '?'+name
def restype(t,pkg,imp,wild):
  return re.sub(r'[A-Za-z_][\w.]*',lambda m: resolve(m.group(0),pkg,imp,wild) if m.group(0) not in ('extends','super') else m.group(0),t)
